effLogo
- Delay -
active: false
- Duration -
lowMin: 2000.0
lowMax: 2000.0
- Image Paths -
glow.png
